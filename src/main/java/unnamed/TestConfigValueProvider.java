/*
 * Returns the id of a TestConfig only when the config's type matches the kind, so each kind works
 * as a guard for one config type.
 */
package unnamed;

import dev.talladex.testsuite.domain.args.TestConfig;

/**
 * Kind 0 requires type ordinal 1 and kind 1 requires ordinal 0, returning the id. The other known
 * ordinal throws IllegalStateException, any further ordinal throws NoWhenBranchMatchedException, and an unknown kind
 * throws NullPointerException.
 */
public final class TestConfigValueProvider extends kotlin.jvm.internal.Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    /**
     * Cast to TestConfig on every invoke, so a wrong object fails only when a value is first
     * requested, not at construction.
     */
    public final Object config;
    public final int kind;

    public TestConfigValueProvider(int kind, Object config) {
        super(0);
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Long invoke() {
        switch (kind) {

            default:
                throw null;

            case 1:
                // Example: a config with type ordinal 0 and id 42 returns 42. The branches compare
                // ordinal() with 0 and 1, so reordering the type's enum constants would swap which
                // kind accepts which type.
                int ordinal = ((TestConfig) config).type.ordinal();
                if (ordinal == 0) {
                    return Long.valueOf(((TestConfig) config).id);
                }
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                throw new IllegalStateException();

            case 0:
                // A config with ordinal 1 and id 7 returns 7, and one with ordinal 0 throws before
                // its id is read.
                int ordinal2 = ((TestConfig) config).type.ordinal();
                if (ordinal2 == 0) {
                    throw new IllegalStateException();
                } else if (ordinal2 == 1) {
                    return Long.valueOf(((TestConfig) config).id);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
        }
    }
}
