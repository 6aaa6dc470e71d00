/*
 * Immutable value pairing a test id with a version, with equality and hashing over both fields so
 * instances can serve as map keys or set members.
 */
package app.checkpoint;

public final class TestInfo {
    public final long id;
    public final int version;

    public TestInfo(long id, int version) {
        this.id = id;
        this.version = version;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("TestInfo(id=");
        p.append(this.id);
        p.append(", version=");
        return p.append(this.version).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Folds id then version: id 2 and version 3 give 2*31+3 = 65. The int arithmetic may
        // overflow and wrap, which hashing tolerates.
        return (Long.hashCode(this.id) * 31) + this.version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestInfo)) {
            return false;
        }
        TestInfo testInfo = (TestInfo) other;
        if (this.id == testInfo.id && this.version == testInfo.version) {
            return true;
        }
        return false;
    }
}
