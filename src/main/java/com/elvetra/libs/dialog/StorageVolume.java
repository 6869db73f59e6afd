/*
 * Immutable description of one mounted volume: its path, whether it is removable, a read-only flag
 * and an id, which is -1 for primary external storage.
 */
package com.elvetra.libs.dialog;

public class StorageVolume {
    public final String path;
    public final boolean removable;
    public final boolean readOnly;
    public final int volumeId;

    StorageVolume(String path, boolean removable, boolean readOnly, int volumeId) {
        this.path = path;
        this.removable = removable;
        this.readOnly = readOnly;
        this.volumeId = volumeId;
    }
}
