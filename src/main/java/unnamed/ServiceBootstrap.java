/*
 * Opens the paged file, then either writes a zero-filled BlockLayout-sized block at offset 0 when
 * the file is smaller than 142 bytes or reads that block. In both cases it then sets the capacity
 * to BlockLayout's size.
 */
package unnamed;

public final class ServiceBootstrap extends ServiceRegistry {

    public static BlockLayout layout;

    @Override
    public final void open(int bits, String filename) {
        super.open(bits, filename);

        if (fileSize() < 46 + 96)
            writeBytes(0, new byte[BlockLayout.getSize()]);
        else
            readInto(0, new byte[BlockLayout.getSize()]);

        setCapacity(BlockLayout.getSize());
    }
}
