package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The effects on the map. effects holds what is shown where it is; pendingEffects what is still
 * falling or rising into place (those move themselves into effects when they land). Both are
 * updated and drawn each frame; a finished Drawable leaves its list.
 */
public final class EffectManager {
    public static Vector effects = new Vector();
    public static Vector pendingEffects = new Vector();

    public static void addEffect(int x, int y, int id) {
        effects.addElement(new Effect(x, y, id));
    }

    /** Drawn under the actors. */
    public static void addBackEffect(int x, int y, int id) {
        Effect effect = new Effect(x, y, id);
        // Layer 0 is drawn only by paint(g, true), under the actors.
        effect.layer = 0;
        effects.addElement(effect);
    }

    /** A small effect over everything else. */
    public static void addParticle(int x, int y, int id) {
        Effect effect = new Effect(x, y, id);
        // Layer 3 is drawn last of the layers over the actors.
        effect.layer = 3;
        effects.addElement(effect);
    }

    public static void addParticle(BurstParticle particle) {
        effects.addElement(particle);
    }

    public static void clear() {
        effects.removeAllElements();
        pendingEffects.removeAllElements();
    }

    public static void update() {
        update(pendingEffects);
        update(effects);
    }

    /** A copy, taken while no other thread (the server's messages) adds to the list. */
    private static Drawable[] snapshot(Vector list) {
        // Locks the Vector the same way its own methods do, so no add can land between size() and
        // the copy.
        synchronized (list) {
            Drawable[] all = new Drawable[list.size()];
            list.copyInto(all);
            return all;
        }
    }

    /** Over a copy, since effects add and remove themselves while they update. */
    private static void update(Vector list) {
        Drawable[] all = snapshot(list);
        for (int i = 0; i < all.length; i++) {
            all[i].update();
            if (all[i].finished) {
                // removeElement drops the first equal entry; the copy still holds it for the rest
                // of this pass.
                list.removeElement(all[i]);
            }
        }
    }

    /** The effects of layer 0 (under = true), or of the layers over the actors. */
    public static void paint(Graphics g, boolean under) {
        // under draws layer 0 only; otherwise layers 1 to 3 are drawn, lower first, so higher
        // layers end up on top.
        for (int layer = under ? 0 : 1; layer <= (under ? 0 : 3); layer++) {
            paint(g, pendingEffects, layer);
            paint(g, effects, layer);
        }
    }

    private static void paint(Graphics g, Vector list, int layer) {
        Drawable[] all = snapshot(list);
        for (int i = 0; i < all.length; i++) {
            Drawable d = all[i];
            // A Drawable that is not an Effect is drawn with layer 1.
            if ((d instanceof Effect ? ((Effect) d).layer : 1) == layer) {
                d.paint(g);
            }
        }
    }
}
