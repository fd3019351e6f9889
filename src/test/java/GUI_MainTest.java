/*
 * Drives the main window through Ui as a user would: startup, the two file choosers, Clear All,
 * Help, the two website labels and the close request. Private fields are read through reflection,
 * by name. Every click that opens a modal dialog is posted with Ui.later, so the test thread can
 * read and answer that dialog, and each test's windows are disposed afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GUI_MainTest {

    @TempDir
    Path folder;

    @AfterEach
    void closeWindows() throws Exception {
        Ui.closeAll();
    }

    @Test
    void mainOpensTheWindowWithItsIcon() throws Exception {
        GUI_Main.main(new String[0]);
        GUI_Main gui = null;
        // main may return before the window is showing, so the loop checks the frames every 50 ms
        // for up to 200 tries, about ten seconds.
        for (int i = 0; i < 200 && gui == null; i++) {
            Thread.sleep(50);
            for (Frame frame : Frame.getFrames())
                if (frame instanceof GUI_Main && frame.isShowing())
                    gui = (GUI_Main) frame;
        }
        assertNotNull(gui, "no window opened");
        assertEquals("Resourcesat-2 HDF5 to Geotiff Conversion Utility", gui.getTitle());
        assertNotNull(gui.getIconImage());
    }

    @Test
    void browseKeepsAnHdf5FileAndRefusesAnyOther() throws Exception {
        GUI_Main gui = Ui.open();
        Ui.browse(gui, Ui.SAMPLE);
        // A real HDF5 file is kept as its path in the text field.
        assertEquals(Ui.SAMPLE.getPath(), Ui.text(gui, "hdfFileNameTextField"));

        // The name ends in .h5 but the content is plain text, so only opening the file can reveal
        // it is not HDF5. The refusal also empties the field.
        File text = Files.writeString(folder.resolve("x.h5"), "not HDF5").toFile();
        Ui.browse(gui, text);
        assertEquals("Failed to open file....Properly Select Input HDF5 File!", Ui.close());
        assertEquals("", Ui.text(gui, "hdfFileNameTextField"));
    }

    @Test
    void selectAddsTifAndDeletesAnExistingFileOnlyOnYes() throws Exception {
        GUI_Main gui = Ui.open();
        // A name without an extension gets ".tif" appended.
        Ui.select(gui, folder.resolve("out").toFile());
        assertEquals(folder.resolve("out.tif").toString(), Ui.text(gui, "tiffFileNameTextField"));

        // The extension is upper case, and the expected field text below is the path unchanged, so
        // ".TIF" counts as already present.
        File existing = Files.writeString(folder.resolve("old.TIF"), "old").toFile();
        Ui.select(gui, existing);
        // Answering No keeps the old file and leaves the field empty.
        assertEquals("Output tif file already exists...Do you want to delete?", Ui.answer(JOptionPane.NO_OPTION));
        assertTrue(existing.exists());
        assertEquals("", Ui.text(gui, "tiffFileNameTextField"));

        Ui.select(gui, existing);
        Ui.answer(JOptionPane.YES_OPTION);
        assertFalse(existing.exists());
        assertEquals(existing.getPath(), Ui.text(gui, "tiffFileNameTextField"));
    }

    @Test
    void clearAllResetsAndReenables() throws Exception {
        GUI_Main gui = Ui.open();
        Ui.browse(gui, Ui.SAMPLE);
        gui.ulLat = 29.5;
        gui.latOffsetPerPixel = 0.01;
        // Everything runs in one invokeAndWait, so the click's handler has finished before the
        // assertions read the state it reset.
        SwingUtilities.invokeAndWait(() -> {
            gui.disableProcessRelatedItems();
            gui.processProgressBar.setValue(100);
            gui.clearButton.setEnabled(true);
            gui.clearButton.doClick();
        });
        assertEquals("", Ui.text(gui, "hdfFileNameTextField"));
        assertEquals("", gui.hdfFilName1);
        assertEquals(0.0, gui.ulLat);
        assertEquals(0.0, gui.latOffsetPerPixel);
        assertEquals(0, gui.processProgressBar.getValue());
        assertTrue(gui.hdfFileBrowseButton.isEnabled() && gui.tiffFileBrowseButton.isEnabled() && gui.convertButton.isEnabled());
        assertFalse(gui.clearButton.isEnabled());
    }

    @Test
    void helpShowsTheHelpText() throws Exception {
        GUI_Main gui = Ui.open();
        // The button is read by reflection, and its click is posted later because the help dialog
        // is modal.
        Ui.later(((javax.swing.JButton) Ui.field(gui, "helpDisclaimerButton"))::doClick);
        JTextArea help = Ui.find(Ui.dialog(), JTextArea.class);
        assertTrue(help.getText().startsWith("Help\nThis utility is for creating Geotiff file from HDF5 data"));
        Ui.close();
    }

    @ParameterizedTest
    @CsvSource({ "bhuvanLabel, Exception occured in Geoportal website link opening!",
            "nrscLabel, Exception occured in Example Centre website link opening!" })
    void aLinkThatCannotBeBrowsedShowsTheError(String label, String error) throws Exception {
        // Runs only where the desktop cannot browse, so the click reaches the error dialog instead
        // of opening a browser; elsewhere the test is skipped.
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE),
                "this machine has a browser");
        GUI_Main gui = Ui.open();
        JLabel link = (JLabel) Ui.field(gui, label);
        // A single MOUSE_CLICKED event, clickCount 1, is dispatched straight to the label on the
        // event thread.
        Ui.later(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals(error, Ui.close());
    }

    @Test
    void closingIsRefusedWhileConvertingAndAskedOtherwise() throws Exception {
        GUI_Main gui = Ui.open();
        // A value of 50 marks a conversion in progress, so the close request is refused without
        // asking.
        gui.processProgressBar.setValue(50);
        Ui.later(() -> gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING)));
        assertEquals("Conversion process is running...Please wait!", Ui.close());
        assertTrue(gui.isDisplayable());

        gui.processProgressBar.setValue(100);
        Ui.later(() -> gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING)));
        // At 100 the window asks first; No keeps it open.
        assertEquals("Are you sure you want to exit the program?", Ui.answer(JOptionPane.NO_OPTION));
        assertTrue(gui.isDisplayable());
        Ui.later(() -> gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING)));
        Ui.answer(JOptionPane.YES_OPTION);
        // After Yes the window is disposed, so it is no longer displayable.
        assertFalse(gui.isDisplayable());
    }
}
