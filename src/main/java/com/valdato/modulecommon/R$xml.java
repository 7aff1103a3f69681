/*
 * Holds compile-time int identifiers for four XML resources, rising with the sorted names but not
 * consecutive.
 */
package com.valdato.modulecommon;

public final class R$xml {
    public static final int file_paths = 2131951616;
    public static final int newfile_paths = 2131951618;
    public static final int provider_paths = 2131951619;
    public static final int update_file_paths = 2131951624;
}
