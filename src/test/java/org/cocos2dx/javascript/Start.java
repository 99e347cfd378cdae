/*
 * A Robolectric entry point that runs as a test. It starts AppActivity with the ad type named by
 * the adType system property, TOUTIAO by default, then replays the tab-separated calls in the file
 * named by the calls property. Each line names a class in the sdk package, a static method and its
 * arguments. call finds the method and invokes it, after which the main looper is idled so that
 * posted work runs. The result is printed for non-void methods, followed by every activity the app
 * has started.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.cocos2dx.javascript.sdk.TTMgrBrigeJs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start command, not a test: does the engine's part (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Sends every Log line to standard output, so the stub SDK calls appear among the printed
        // calls.
        ShadowLog.stream = System.out;
        // valueOf throws IllegalArgumentException for a name that is not an ADTYPE constant.
        TTMgrBrigeJs.AdType = TTMgrBrigeJs.ADTYPE.valueOf(System.getProperty("adType", "TOUTIAO"));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("AppActivity started, launcher shown: " + (AppActivity.launcher.getVisibility() == View.VISIBLE));
        printStarted(activity);
        // The calls property is required; lines are read in file order.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line.replace('\t', ' '));
            // A limit of -1 keeps trailing empty fields. For example, "TDTDUtil\tOnEvent\t" passes
            // one empty string rather than no argument.
            String[] fields = line.split("\t", -1);
            // For example, "TDTDUtil\tOnLevelBegin\tL1" calls TDTDUtil.OnLevelBegin("L1").
            Object result = call(Class.forName("org.cocos2dx.javascript.sdk." + fields[0]), fields[1], Arrays.copyOfRange(fields, 2, fields.length));
            shadowOf(Looper.getMainLooper()).idle();
            // Void.TYPE marks a void method, so a method that actually returns null still prints
            // "< null".
            if (result != Void.TYPE) {
                System.out.println("< " + result);
            }
            printStarted(activity);
        }
        System.out.println("launcher shown: " + (AppActivity.launcher.getVisibility() == View.VISIBLE));
    }

    private static void printStarted(AppActivity activity) {
        // Drains the activity's queue of started intents, so each intent is printed only once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // A chooser carries the real intent in EXTRA_INTENT, so that inner intent is printed
            // too.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started " + intent.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0)));
        }
    }

    /** As jsb.reflection.callStaticMethod does; Void.TYPE for a void method. */
    private static Object call(Class<?> type, String name, String[] args) throws Exception {
        // The first public static method with a matching name and parameter count is used.
        // Overloads that differ only in parameter types are not told apart, and getMethods returns
        // methods in no fixed order.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length && Modifier.isStatic(method.getModifiers())) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int, float and boolean parameters are converted; every other type gets
                    // the raw string. Boolean.valueOf turns anything other than "true", in any
                    // case, into false.
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i]) : types[i] == float.class ? Float.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                // An exception thrown by the called method comes out wrapped in
                // InvocationTargetException.
                Object result = method.invoke(null, values);
                return method.getReturnType() == void.class ? Void.TYPE : result;
            }
        }
        throw new NoSuchMethodException(type.getSimpleName() + "." + name + " with " + args.length + " arguments");
    }
}
