package unnamed;

/**
 * Turns the filled bytes of a buffer into a new array.
 */
public interface ByteArrayProducer {

    /**
     * Some function that produces a byte array.
     * 返回加工后的字节
     */
    public abstract byte[] process(ResettableByteBuffer data);

}
