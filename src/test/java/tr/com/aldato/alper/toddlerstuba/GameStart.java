package tr.com.aldato.alper.toddlerstuba;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on an 800x480 landscape screen, lets the engine run for a second and prints what
 * the screen holds. Outside the default test run: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        MainActivity activity = GameHost.start();
        // One more second lets slides and other modifiers settle before printing.
        GameHost.run(1000);
        print(GameHost.scene(activity), "");
    }

    private static void print(Entity entity, String indent) {
        // Positions and sizes are rounded to whole pixels.
        System.out.printf("%s%s at (%.0f, %.0f), %.0fx%.0f, %s%n", indent, entity.getClass().getName(),
                entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight(),
                entity.isVisible() ? "visible" : "hidden");
        // Depth first, with two more spaces for each level.
        for (int i = 0; i < entity.getChildCount(); i++) {
            print(entity.getChildByIndex(i), indent + "  ");
        }
    }
}
