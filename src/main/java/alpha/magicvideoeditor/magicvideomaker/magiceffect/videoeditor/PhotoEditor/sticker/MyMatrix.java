/*
 * Makes a Matrix serializable by writing its nine values as a float array and restoring them with
 * setValues. Matrix itself is not Serializable, so deserialization first runs its no-argument
 * constructor and then overwrites that identity matrix with the stored values.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Matrix that can be serialized with the sticker data that holds it: its nine values are
 * written and read back.
 */
public class MyMatrix extends Matrix implements Serializable {

    private void writeObject(ObjectOutputStream out) throws IOException {
        float[] values = new float[9];
        getValues(values);
        out.writeObject(values);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setValues((float[]) in.readObject());
    }
}
