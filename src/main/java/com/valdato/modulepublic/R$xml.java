package com.valdato.modulepublic;

/** aapt-generated file mapping application resources file IDs to constants. */
public final class R$xml {
  /**
   * The type byte here is 0x13. Indexes 0x01 and 0x04 through 0x07 have no constant.
   */
  public static final int file_paths = 0x7f130000;
  public static final int newfile_paths = 0x7f130002;
  public static final int provider_paths = 0x7f130003;
  public static final int update_file_paths = 0x7f130008;
}
