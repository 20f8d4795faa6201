/*
 * Runs aapt to regenerate R.java under target from the manifest and resources, then asserts that
 * the checked-in R.java matches it once block comments and all whitespace are removed from both.
 */
package com.brivatix.wordsearchcy;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    static String code(String file) throws Exception {
        // The non-greedy match removes each block comment separately, so code between two comments
        // is kept, while line comments stay and only lose their whitespace.
        return Files.readString(Path.of(file)).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\s", "");
    }

    @Test
    public void aaptMakesRWithItsIds() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-F", "target/app.ap_")
                .inheritIO().start();
        // A nonzero aapt exit fails here before any comparison.
        assertEquals(0, aapt.waitFor());
        String r = "com/brivatix/wordsearchcy/R.java";
        assertEquals(code("src/main/java/" + r), code("target/" + r));
    }
}
