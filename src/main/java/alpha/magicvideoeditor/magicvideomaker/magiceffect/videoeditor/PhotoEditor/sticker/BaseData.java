/*
 * Serializable and Parcelable base for sticker data that keeps no state of its own: both matrix
 * getters return null and setMatrix does nothing. Its parcel form has no fields, so ParcelCreator
 * turns each parcel into a fresh empty instance and each array request into a null-filled array of
 * that size.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseData implements Serializable, Parcelable {
    public static final Parcelable.Creator<BaseData>
            CREATOR = new ParcelCreator();


    public BaseData() {

    }

    public BaseData(Parcel parcel) {

    }

    public MyMatrix getMatrix() {
        return null;
    }

    public MyMatrix getDisplayMatrix() {
        return null;
    }

    public void setMatrix(Matrix matrix) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }


    public static class ParcelCreator implements
            Parcelable.Creator<BaseData> {
        @Override
        public BaseData createFromParcel(Parcel in) {
            return new BaseData(in);
        }

        @Override
        public BaseData[] newArray(int size) {
            return new BaseData[size];
        }
    }

}
