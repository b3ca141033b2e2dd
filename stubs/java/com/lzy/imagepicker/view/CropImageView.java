// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): crop frame shapes.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
