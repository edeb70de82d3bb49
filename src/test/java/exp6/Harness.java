package exp6;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Drives one applet as the launcher opens it: its buttons, the drawing panel and the dialogs. */
class Harness {

    final JFrame frame;
    final JApplet applet;
    final Robot robot;
    /** Clicks the panel has handled; this listener runs after the applet's own. */
    volatile int handled;
    /** The first exception that a handler threw on the event thread. */
    volatile Throwable thrown;

    Harness(String which) throws Exception {
        frame = Launcher.open(which);
        applet = (JApplet) frame.getContentPane().getComponent(0);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown = thrown == null ? e : thrown);
        robot = new Robot();
        robot.setAutoDelay(20);
        ((JComponent) get("jpnlExp")).addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                handled++;
            }
        });
        robot.waitForIdle();
    }

    @SuppressWarnings("unchecked")
    <T> T get(String name) throws Exception {
        Field f = applet.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(applet);
    }

    /** Runs on the event thread and rethrows what it throws there. */
    void edt(Runnable r) throws Exception {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    void click(String button) throws Exception {
        javax.swing.JButton b = get(button);
        edt(b::doClick);
    }

    /** For handlers that open a modal dialog, which answer() then closes. */
    void clickLater(String button) throws Exception {
        javax.swing.JButton b = get(button);
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Waits for an option pane, gives it the input (if any), presses OK and returns its message. */
    Object answer(String input) throws Exception {
        return dismiss(input, JOptionPane.OK_OPTION);
    }

    Object dismiss(String input, int option) throws Exception {
        for (int t = 0; t < 100; t++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JDialog) {
                    JOptionPane pane = find((JComponent) ((javax.swing.JDialog) w).getContentPane());
                    if (pane != null) {
                        Object message = pane.getMessage();
                        edt(() -> {
                            if (input != null) pane.setInputValue(input);
                            pane.setValue(option);
                        });
                        robot.waitForIdle();
                        return message;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog shown");
    }

    private static JOptionPane find(JComponent c) {
        if (c instanceof JOptionPane) return (JOptionPane) c;
        for (java.awt.Component k : c.getComponents()) {
            JOptionPane p = k instanceof JComponent ? find((JComponent) k) : null;
            if (p != null) return p;
        }
        return null;
    }

    void start(String name) throws Exception {
        clickLater("Start");
        answer(name);
    }

    /**
     * Clicks the middle of cells[a][b] on the drawing panel with the real pointer, which stays
     * there until the click is handled, as the applet reads the pointer's position then.
     */
    void clickCell(int a, int b) throws Exception {
        clickAt(cellOnScreen(a, b));
    }

    void clickAt(Point p) throws Exception {
        int before = handled;
        robot.mouseMove(p.x, p.y);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        for (int t = 0; t < 100 && handled == before; t++) {
            robot.waitForIdle();
            edt(() -> { });
        }
    }

    /** The middle of the part of cells[a][b] that lies on the panel, on the screen. */
    Point cellOnScreen(int a, int b) throws Exception {
        java.awt.Shape[][] cells = get("cells");
        JComponent panel = get("jpnlExp");
        Rectangle r = cells[a][b].getBounds().intersection(new Rectangle(panel.getSize()));
        Point o = panel.getLocationOnScreen();
        return new Point(o.x + (int) r.getCenterX(), o.y + (int) r.getCenterY() + 12);
    }

    /** True when the cell shows the given legend colour, as JPEG textures come near it. */
    boolean shows(int a, int b, Color c) throws Exception {
        Point p = cellOnScreen(a, b);
        robot.mouseMove(0, 1000);
        Color s = robot.getPixelColor(p.x, p.y);
        return Math.abs(s.getRed() - c.getRed()) + Math.abs(s.getGreen() - c.getGreen())
                + Math.abs(s.getBlue() - c.getBlue()) < 60;
    }

    /** Report, the file chosen in the embedded chooser; returns the message shown after. */
    Object save(File file) throws Exception {
        click("jbtnReport");
        javax.swing.JFileChooser chooser = get("jFileChooser1");
        edt(() -> chooser.setSelectedFile(file));
        SwingUtilities.invokeLater(chooser::approveSelection);
        return answer(null);
    }

    /** Report into dir; returns the text of the PDF written. */
    String report(File dir) throws Exception {
        save(new File(dir, "lab"));
        File pdf = new File(dir, "lab_" + get("name") + "_" + get("date") + ".pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        return new PdfTextExtractor(reader).getTextFromPage(1);
    }

    /** Report, then the chooser cancelled with the last file still chosen. */
    void cancelReport() throws Exception {
        click("jbtnReport");
        javax.swing.JFileChooser chooser = get("jFileChooser1");
        SwingUtilities.invokeLater(chooser::cancelSelection);
        robot.waitForIdle();
    }

    boolean visible(String name) throws Exception {
        return ((JComponent) get(name)).isVisible();
    }

    boolean enabled(String name) throws Exception {
        return ((JComponent) get(name)).isEnabled();
    }

    void close() {
        frame.dispose();
        if (thrown != null) throw new AssertionError("thrown on the event thread", thrown);
    }
}
