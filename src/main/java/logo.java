import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The window's icon. Its art is missing, so logo.png is a blank placeholder.
 */
public class logo {

    public Image generateLogo() throws IOException {
        return ImageIO.read(logo.class.getResource("/logo.png"));
    }
}
