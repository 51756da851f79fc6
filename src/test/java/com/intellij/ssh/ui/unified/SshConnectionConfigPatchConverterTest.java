/*
 * Checks that SshConnectionConfigPatchConverter turns a patch into a JSON string and back into an
 * equal patch. It also checks that blank input and a patch with every setting null both map to
 * null.
 */
package com.intellij.ssh.ui.unified;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.intellij.remote.SshConnectionConfigPatch;

import org.junit.jupiter.api.Test;

class SshConnectionConfigPatchConverterTest {
    @Test
    void patchRoundTripsThroughJson() {
        SshConnectionConfigPatchConverter converter = new SshConnectionConfigPatchConverter();
        // Leaving proxyCommand null checks that an unset setting survives the round trip.
        SshConnectionConfigPatch patch = new SshConnectionConfigPatch(2222, "deploy", null, 30);
        String json = converter.toString(patch);
        assertEquals(patch, converter.fromString(json));
        assertNull(converter.fromString("  "));
        assertNull(converter.toString(new SshConnectionConfigPatch()));
    }
}
