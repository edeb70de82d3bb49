/*
 * Stands in for the applet host, which does not run on Java 17: it puts exp6A (argument A) or
 * exp6B (argument B) into a frame sized for the applet's content, then calls init and start.
 */
package exp6;

import java.awt.Dimension;
import javax.swing.JApplet;
import javax.swing.JFrame;

public class Launcher {

    public static void main(String[] args) {
        open(args.length > 0 ? args[0] : "A");
    }

    static JFrame open(String which) {
        JApplet applet = which.equalsIgnoreCase("B") ? new exp6B() : new exp6A();
        JFrame frame = new JFrame(applet.getClass().getSimpleName());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        applet.setPreferredSize(new Dimension(1220, 590));
        frame.getContentPane().add(applet);
        frame.pack();
        applet.init();
        applet.start();
        frame.setVisible(true);
        return frame;
    }
}
