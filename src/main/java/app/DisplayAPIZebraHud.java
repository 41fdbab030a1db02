/*
 * Renders text into HUD layouts. Each public method reads a raw text template and fills its
 * %placeholder% tokens. When the shared ZebraHudState has a hud and reports it connected, the
 * method passes the content to showJim and decodes the returned bytes as a Bitmap. The bitmap is
 * written as a PNG named after the layout in the given directory and copied to hudlatest.png.
 * PeripheralEvents then records the bundle's event name and sends a display event. Exceptions are
 * caught and logged, so callers get neither an exception nor a result.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

import o.HexStrings;
import o.Logger;
import o.ResourceLoader;

public final class DisplayAPIZebraHud {
    public static void displayLayout1(Context context, String directory, String title, String text, Bundle bundle) {
        try {
            // A null template becomes an empty string, so the replace calls still run and showJim
            // receives empty content.
            String template = ResourceLoader.readRawResource(context, 2131820547);
            if (template == null) {
                template = "";
            }
            // String.replace throws NullPointerException for a null title or text; the outer catch
            // logs it and nothing is shown.
            String content = template.replace("%title%", title).replace("%text%", text);
            // Both the shared hud reference and the connected flag must hold; otherwise only a
            // warning is logged and no file or event is produced.
            if (ZebraHudState.hud != null && ZebraHudState.connected) {
                byte[] showJim = ZebraHudState.hud.showJim(content);
                // A null result from showJim fails on .length and is logged by the outer catch.
                // Bytes that don't decode give a null Bitmap, so compress throws and the inner
                // catch logs it.
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(showJim, 0, showJim.length);
                try {
                    String path = PathUtil.join(directory, "layout1.png");
                    // try-with-resources closes the stream before the copy below, so hudlatest.png
                    // is copied from a finished PNG; the quality value 100 is ignored for the
                    // lossless PNG format.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    // layout1.png keeps this layout's last image, while hudlatest.png holds the
                    // most recent image written by any of these methods.
                    FileUtils.copyFile(path, PathUtil.join(directory, "hudlatest.png"));
                    // recordEvent must run first. sendEvent reads the static lastEventName, which
                    // keeps its previous value when RECORDEVENTS isn't "1" or EVENTNAME is empty,
                    // and nothing is sent while it is empty.
                    PeripheralEvents.recordEvent(bundle);
                    PeripheralEvents.sendEvent(context, "Zebra HD4000", PeripheralEvents.lastEventName, "display");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout1OnHUD() Saving layout1.png: ");
                    sb.append(e.toString());
                    Logger.error(sb.toString());
                }
            } else {
                Logger.warn("DisplayAPIZebraHud.displayLayout1OnHUD() Zebra HD4000 is not connected.");
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout1OnHUD(): ");
            sb.append(e.toString());
            Logger.error(sb.toString());
        }
    }

    public static void displayLayout2(Context context, String directory, String title1, String text1, String title2, String text2, Bundle bundle) {
        try {
            String template = ResourceLoader.readRawResource(context, 2131820553);
            if (template == null) {
                template = "";
            }
            // Replacements run in order over the whole string, so a value inserted earlier that
            // contains a later placeholder is itself replaced; for example, title1 "%text1%" ends
            // up as text1.
            String filled = template.replace("%title1%", title1).replace("%text1%", text1);
            String title2Placeholder = "%title2%";
            String content = filled.replace(title2Placeholder, title2).replace("%text2%", text2);
            // From here the flow matches displayLayout1, writing layout2.png.
            if (ZebraHudState.hud != null && ZebraHudState.connected) {
                byte[] showJim = ZebraHudState.hud.showJim(content);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(showJim, 0, showJim.length);
                try {
                    String path = PathUtil.join(directory, "layout2.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    FileUtils.copyFile(path, PathUtil.join(directory, "hudlatest.png"));
                    PeripheralEvents.recordEvent(bundle);
                    PeripheralEvents.sendEvent(context, "Zebra HD4000", PeripheralEvents.lastEventName, "display");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout2OnHUD() Saving layout2.png: ");
                    sb.append(e.toString());
                    Logger.error(sb.toString());
                }
            } else {
                Logger.warn("DisplayAPIZebraHud.displayLayout2OnHUD() Zebra HD4000 is not connected.");
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout2OnHUD(): ");
            sb.append(e.toString());
            Logger.error(sb.toString());
        }
    }

    public static void displayLayout3(Context context, String directory, String text, String variant, Bundle bundle) {
        String template;
        try {
            // A null or empty variant falls back to "3", which selects the default template.
            if (HexStrings.isNullOrEmpty(variant)) {
                variant = "3";
            }
            // The hash test is a quick pre-check that equals then confirms: "1" hashes to 49 and
            // "2" to 50. Variant "2" loads the variant-2 template, while "3" or any other value,
            // such as "7", loads the default.
            int hashCode = variant.hashCode();
            if (hashCode == 49 && variant.equals("1")) {
                template = ResourceLoader.readRawResource(context, 2131820559);
            } else if (hashCode == 50 && variant.equals("2")) {
                template = ResourceLoader.readRawResource(context, 2131820564);
            } else {
                template = ResourceLoader.readRawResource(context, 2131820560);
            }
            if (template == null) {
                template = "";
            }
            // Only %text% is filled; the variant changes the template, not the substitution.
            String content = template.replace("%text%", text);
            // The connection check, rendering, saving to layout3.png and event reporting follow
            // displayLayout1.
            if (ZebraHudState.hud != null && ZebraHudState.connected) {
                byte[] showJim = ZebraHudState.hud.showJim(content);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(showJim, 0, showJim.length);
                try {
                    String path = PathUtil.join(directory, "layout3.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    FileUtils.copyFile(path, PathUtil.join(directory, "hudlatest.png"));
                    PeripheralEvents.recordEvent(bundle);
                    PeripheralEvents.sendEvent(context, "Zebra HD4000", PeripheralEvents.lastEventName, "display");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout3OnHUD() Saving layout3.png: ");
                    sb.append(e.toString());
                    Logger.error(sb.toString());
                }
            } else {
                Logger.warn("DisplayAPIZebraHud.displayLayout3OnHUD() Zebra HD4000 is not connected.");
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout3OnHUD(): ");
            sb.append(e.toString());
            Logger.error(sb.toString());
        }
    }

    public static void displayLayout5(Context context, String directory, String text, Bundle bundle) {
        try {
            String template = ResourceLoader.readRawResource(context, 2131820565);
            if (template == null) {
                template = "";
            }
            // A single-placeholder layout with its own fixed template; the image is saved as
            // layout5.png.
            String content = template.replace("%text%", text);
            if (ZebraHudState.hud != null && ZebraHudState.connected) {
                byte[] showJim = ZebraHudState.hud.showJim(content);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(showJim, 0, showJim.length);
                try {
                    String path = PathUtil.join(directory, "layout5.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    FileUtils.copyFile(path, PathUtil.join(directory, "hudlatest.png"));
                    PeripheralEvents.recordEvent(bundle);
                    PeripheralEvents.sendEvent(context, "Zebra HD4000", PeripheralEvents.lastEventName, "display");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout5OnHUD() Saving layout3.png: ");
                    sb.append(e.toString());
                    Logger.error(sb.toString());
                }
            } else {
                Logger.warn("DisplayAPIZebraHud.displayLayout5OnHUD() Zebra HD4000 is not connected.");
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout5OnHUD(): ");
            sb.append(e.toString());
            Logger.error(sb.toString());
        }
    }

    public static void displayLayout6(Context context, String directory, String title1, String text1, String title2, String text2, String title3, String text3, Bundle bundle) {
        try {
            String template = ResourceLoader.readRawResource(context, 2131820571);
            if (template == null) {
                template = "";
            }
            String thirdTitle = title3;
            // The six placeholders are filled in the order title1, text1, title2, text2, title3,
            // text3, so the in-order rule of displayLayout2 applies across all of them.
            String filled = template.replace("%title1%", title1).replace("%text1%", text1).replace("%title2%", title2).replace("%text2%", text2);
            String title3Placeholder = "%title3%";
            String filled2 = filled.replace(title3Placeholder, thirdTitle);
            String thirdText = text3;
            String content = filled2.replace("%text3%", thirdText);
            // Rendering, saving to layout6.png, the hudlatest.png copy and event reporting follow
            // displayLayout1.
            if (ZebraHudState.hud != null && ZebraHudState.connected) {
                byte[] showJim = ZebraHudState.hud.showJim(content);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(showJim, 0, showJim.length);
                try {
                    String path = PathUtil.join(directory, "layout6.png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    FileUtils.copyFile(path, PathUtil.join(directory, "hudlatest.png"));
                    PeripheralEvents.recordEvent(bundle);
                    PeripheralEvents.sendEvent(context, "Zebra HD4000", PeripheralEvents.lastEventName, "display");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout6OnHUD() Saving layout6.png: ");
                    sb.append(e.toString());
                    Logger.error(sb.toString());
                }
            } else {
                Logger.warn("DisplayAPIZebraHud.displayLayout6OnHUD() Zebra HD4000 is not connected.");
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Exception in DisplayAPIZebraHud.displayLayout6OnHUD(): ");
            sb.append(e.toString());
            Logger.error(sb.toString());
        }
    }
}
