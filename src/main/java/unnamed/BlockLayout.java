package unnamed;

/** The block at the start of a ServiceBootstrap file: 46 + 96 bytes. */
public final class BlockLayout {
    public static int getSize() {
        return 46 + 96;
    }
}
