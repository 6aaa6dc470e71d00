package app.chapter.item;

import b1.a.a.a0.q;
import b1.a.a.s;

import d1.r.c.j;

public final class ChapterTextPlugin extends b1.a.a.a {

    @Override // b1.a.a.a
    public void c(s registry) {
        j.f(registry, "registry");
        // Looks up the q plugin, registering it if it was added but not yet registered.
        b1.a.a.a plugin = s.b(registry.b, q.class);
        if (plugin == null) {
            plugin = s.b(registry.a_3, q.class);
            if (plugin == null) {
                // q must also be added to the builder, otherwise configuration fails here.
                throw new IllegalStateException("Requested plugin is not added: " + q.class.getName() + ", plugins: " + registry.a_3);
            }
            registry.a(plugin);
        }
        ((q) plugin).b = true;
    }
}
