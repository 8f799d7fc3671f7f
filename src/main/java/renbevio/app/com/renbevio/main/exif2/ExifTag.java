package renbevio.app.com.renbevio.main.exif2;

/**
 * One EXIF tag with its value in the text form EXIF stores it in; made by
 * {@link ExifInterface#buildTag}.
 */
public class ExifTag {

    private final String name;
    private final String value;

    ExifTag(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
