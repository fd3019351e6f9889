import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Opens the window, and finds and answers the modal dialogs and file choosers it shows, as a user would. */
final class Ui {

    static GUI_Main open() throws Exception {
        GUI_Main[] gui = new GUI_Main[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                gui[0] = new GUI_Main();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            gui[0].setVisible(true);
        });
        return gui[0];
    }

    static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    static JDialog dialog() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing()) {
                    // A modal dialog is showing before its show() starts to wait; closed in between,
                    // show() never returns (java.awt.Dialog.show). Give it time to start waiting.
                    Thread.sleep(200);
                    return (JDialog) window;
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog appeared");
    }

    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Answers the next option dialog with the option, and gives its message. */
    static String answer(int option) throws Exception {
        JDialog dialog = dialog();
        JOptionPane pane = find(dialog, JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
        settle(dialog);
        return String.valueOf(pane.getMessage());
    }

    static String close() throws Exception {
        return answer(JOptionPane.OK_OPTION);
    }

    /** Closes the next dialog from another thread, for calls that show it on the caller's. */
    static Future<String> closeLater() {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Picks the file in the next file chooser. */
    static void choose(File file) throws Exception {
        JDialog dialog = dialog();
        JFileChooser chooser = find(dialog, JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        settle(dialog);
    }

    /** Waits until the dialog is gone and the handler that showed it has gone on. */
    private static void settle(JDialog dialog) throws Exception {
        while (dialog.isShowing())
            Thread.sleep(20);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void browse(GUI_Main gui, File product) throws Exception {
        later(gui.hdfFileBrowseButton::doClick);
        choose(product);
    }

    static void select(GUI_Main gui, File output) throws Exception {
        later(gui.tiffFileBrowseButton::doClick);
        choose(output);
    }

    /** Runs a conversion through the window, waits for its thread to end, and gives the closing dialog's message. */
    static String convert(GUI_Main gui, File product, File output) throws Exception {
        browse(gui, product);
        select(gui, output);
        later(gui.convertButton::doClick);
        String message = close();
        gui.ob_hdfConvertThread.join();
        return message;
    }

    static Object field(GUI_Main gui, String name) throws Exception {
        Field field = GUI_Main.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(gui);
    }

    static String text(GUI_Main gui, String name) throws Exception {
        return ((JTextField) field(gui, name)).getText();
    }

    /** What the action prints on System.out. */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true));
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static File resource(String name) {
        return new File("src/test/resources", name).getAbsoluteFile();
    }

    static final File SAMPLE = new File("samples/RS2_sample.h5").getAbsoluteFile();
}
