/*
 * Hands out 16-bit IDs from a counter guarded by AppContext.LOCK; the first call returns 4568, and
 * 32767 wraps to -32768.
 */
package unnamed;

public final class PacketIds 
{
  private static short idCounter = 4567; 

  public static short nextId() 
  {
    final short result;
    
    synchronized (AppContext.LOCK) {
      idCounter += 1;
      result = (short) (idCounter & 0xFFFF);
    }

    return result;
  }
}
