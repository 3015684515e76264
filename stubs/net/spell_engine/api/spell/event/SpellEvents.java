// Stand-in for Spell Engine's SpellEvents.
package net.spell_engine.api.spell.event;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.class_1309;

public final class SpellEvents {
    public static final Event HEAL = new Event();

    public interface HealEvent {
        record Args(class_1309 caster, class_1309 target) {
        }
    }

    public static final class Event extends ArrayList<Consumer<HealEvent.Args>> {
        public void register(Consumer<HealEvent.Args> listener) { add(listener); }
        public void fire(HealEvent.Args args) { forEach(listener -> listener.accept(args)); }
    }
}
