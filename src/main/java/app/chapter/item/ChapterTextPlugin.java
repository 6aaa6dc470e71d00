package app.chapter.item;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterTextPlugin extends AbstractMarkwonPlugin {

    @Override // b1.a.a.a
    public void configure(MarkwonPlugin.Registry registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        // Looks up the q plugin, registering it if it was added but not yet registered.
        MarkwonPlugin plugin = registry.require(CorePlugin.class);
        ((CorePlugin) plugin).hasExplicitMovementMethod(true);
    }
}
