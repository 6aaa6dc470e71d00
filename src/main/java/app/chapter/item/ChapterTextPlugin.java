package app.chapter.item;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterTextPlugin extends AbstractMarkwonPlugin {

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configure(MarkwonPlugin.Registry registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        // Looks up the CorePlugin, registering it if it was added but not yet registered.
        CorePlugin plugin = registry.require(CorePlugin.class);
        plugin.hasExplicitMovementMethod(true);
    }
}
