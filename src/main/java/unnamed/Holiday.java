package unnamed;

/** A holiday: a time span on which no shift is filled. */
public final class Holiday {
    public long timeBegin;
    public long timeEnd;
}
