/*
 * Maps SSH connection config patches to and from JSON text for XML serialization.
 */
@file:JvmName("SshConnectionConfigPatchConverterKt")

package com.intellij.ssh.ui.unified

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.util.xmlb.Converter
import kotlinx.serialization.json.Json

/*
 * Holds a file-private logger whose category is the SshConnectionConfigPatchConverter class.
 */
private val LOG: Logger = logger<SshConnectionConfigPatchConverter>()

class SshConnectionConfigPatchConverter : Converter<SshConnectionConfigPatch>() {
  /**
   * Blank text yields null rather than a decode attempt.
   */
  override fun fromString(value: String): SshConnectionConfigPatch? =
    if (value.isBlank()) null
    else Json.decodeFromString(SshConnectionConfigPatchSerializer, value)

  /**
   * A default-constructed patch yields null, so empty patches store nothing.
   */
  override fun toString(value: SshConnectionConfigPatch): String? =
    if (value == SshConnectionConfigPatch()) null
    else Json.encodeToString(SshConnectionConfigPatchSerializer, value)
}
