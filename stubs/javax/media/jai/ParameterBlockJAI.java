/*
 * Stand-in for JAI's javax.media.jai.ParameterBlockJAI, whose jar no registry serves: the sources
 * of an operation of the javax.media.jai.JAI stand-in.
 */
package javax.media.jai;

import java.awt.image.renderable.ParameterBlock;

public class ParameterBlockJAI extends ParameterBlock {

    /** The operation is named again when JAI.create runs it. */
    public ParameterBlockJAI(String operationName) {
    }
}
