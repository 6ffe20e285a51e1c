/*
 * Holds mutable static state shared by the consent and ad code: feature switches, two byte arrays,
 * text fields assigned elsewhere, the last consent status, a form-loaded flag and three keys
 * resolved through StringDecoder. Every field is public and static, so any class can read or
 * overwrite it, and nothing here synchronizes that access.
 */
package app.consent.form;

import strings.core.core.StringDecoder;

public class ConsentConstants {

    /**
     * Both switches start as true and stay so until some other code assigns them.
     */
    public static boolean isDebugEnabled = true;
    public static boolean isAutoShowEnabled = true;

    // Encoded data blocks.
    public static byte[] encodedDataA = new byte[]{114, 115, 115, 79, 117, 79, 88, 79, 89, 65, 56, 104, 109, 100, 51, 118, 43, 49, 104, 71, 72, 88, 55, 122, 52, 83, 120, 113, 103, 80, 115, 85, 73, 49, 80, 118, 88, 48, 53, 107, 53, 90, 48, 61, 93, 87, 56, 86, 83, 82, 116, 50, 107, 110, 117, 89, 65, 55, 85, 103, 74, 47, 68, 67, 43, 54, 119, 61, 61, 93, 54, 69, 83, 69, 68, 66, 115, 82, 70, 72, 71, 77, 108, 48, 67, 65, 86, 49, 106, 116, 79, 100, 57, 57, 107, 72, 53, 100, 66, 109, 67, 80, 78, 118, 102, 50, 98, 78, 90, 99, 52, 81, 49, 68, 102, 84, 107, 105, 70, 111, 57, 98, 107, 112, 89, 79, 55, 68, 72, 101, 83, 52, 110, 120};
    /**
     * Kept as raw bytes; nothing in this class reads or converts either array.
     */
    public static byte[] encodedDataB = new byte[]{55, 53, 67, 111, 84, 87, 106, 113, 65, 118, 81, 65, 112, 51, 109, 66, 48, 106, 47, 51, 80, 71, 77, 56, 71, 85, 57, 116, 87, 90, 86, 107, 90, 80, 115, 117, 88, 88, 47, 67, 75, 84, 65, 61, 93, 101, 85, 103, 72, 87, 121, 100, 97, 47, 47, 66, 74, 78, 116, 104, 101, 112, 97, 52, 52, 87, 65, 61, 61, 93, 120, 115, 52, 54, 101, 49, 74, 104, 114, 98, 75, 90, 84, 57, 51, 121, 108, 56, 49, 87, 109, 115, 76, 76, 69, 53, 76, 97, 105, 105, 76, 122, 117, 112, 78, 114, 115, 86, 57, 120, 107, 53, 107, 82, 66, 57, 98, 83, 87, 89, 67, 89, 70, 84, 48, 82, 87, 49, 43, 106, 100, 111, 107, 106, 49, 75, 109, 102, 109, 98, 53, 50, 82, 110, 89, 111, 113, 102, 120, 47, 72, 103, 84, 78, 115, 81, 61, 61};

    /**
     * These strings are null until assigned, so readers must handle null.
     */
    public static String privacyUrl;
    public static String consentText;
    public static String auxiliaryText;
    public static String extraText;


    /**
     * Starts at 0 until a status is stored here.
     */
    public static int lastConsentStatus;
    public static boolean isFormLoaded;

    /**
     * Resolved once when the class initializes, so StringDecoder must be usable by the first time
     * this class is touched.
     */
    public static String titleKey = StringDecoder.decode(-17424391845360L);
    public static String dismissKey = StringDecoder.decode(-17647730144752L);
    public static String lifecycleKey = StringDecoder.decode(-17755104327152L);

    /** Set from the remote config when it carries its flag; keeps its value otherwise. */
    public static boolean serverFlag;

    /** The address that the splash screen's email link writes to. */
    public static String supportEmail = "support@localhost";

    /**
     * Like the switches above, these default to true.
     */
    public static boolean isTestMode = true;
    public static boolean isLoggingEnabled = true;

}
