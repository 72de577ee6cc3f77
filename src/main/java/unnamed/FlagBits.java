/*
 * Extracts single bits from an int flag word by shifting and masking.
 */
package unnamed;

public final class FlagBits {
  public static final int SIZE_LIMIT = 0x100;

  static int bitAt15(int disableCheck) {
    return disableCheck >> 15 & 1;
  }
  
  static int bitAt9(int penalty) {
    return penalty >> 9 & 1;
  }
}
