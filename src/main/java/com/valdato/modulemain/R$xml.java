/*
 * Holds four int constants, sorted by name, whose values rise strictly in that order.
 */
package com.valdato.modulemain;

public final class R$xml {
    public static final int file_paths = 2131951616;
    public static final int newfile_paths = 2131951618;
    public static final int provider_paths = 2131951619;
    public static final int update_file_paths = 2131951624;
}
