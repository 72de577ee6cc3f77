// Stand-in for the device's process list (/system/bin/ps), which ProcessWatcher reads to find the
// daemons it stops: a Robolectric shadow of its scan that lists the device's processes (this JVM
// as the app, and every process of this machine whose command line names the app's data
// directory, as the daemons started from it do) in the device's ps format
// "USER PID PPID VSIZE RSS WCHAN PC S NAME", then matches and signals them as the scan does,
// through ProcessWatcher's own tryKill.
package stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import unnamed.ProcessWatcher;

@Implements(ProcessWatcher.class)
public class ShadowProcessWatcher {
    private static final int[] SIGNALS = {15, 2, 1, 13, 6, 3, 9, 11, 4, 15};

    @RealObject
    private ProcessWatcher real;

    /** The device's process list, as ps prints it. */
    public static List<String> ps() {
        String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
        List<String> lines = new ArrayList<>();
        lines.add("USER     PID   PPID  VSIZE  RSS   WCHAN    PC         NAME");
        ProcessHandle.allProcesses().forEach(p -> {
            String command = p.info().commandLine().orElse("");
            boolean app = p.pid() == ProcessHandle.current().pid();
            if (app || command.contains(dataDir)) {
                // Every row shows user u0_a1, zero VSIZE, RSS, WCHAN and PC, and state S. The
                // device's ps prints each process's own owner, memory use and state.
                lines.add("u0_a1    " + p.pid() + "  " + p.parent().map(ProcessHandle::pid).orElse(0L)
                        + "  0  0  0  00000000 S " + (app ? RuntimeEnvironment.getApplication().getPackageName() : command));
            }
        });
        return lines;
    }

    @Implementation
    protected boolean scanProcesses(String name) {
        int matches = 0;
        int kills = 0;
        for (String line : ps()) {
            if (!line.contains(name)) {
                continue;
            }
            matches++;
            int pid = Integer.parseInt(line.split("\\s+")[1]);
            for (int signal : SIGNALS) {
                if (reflector(WatcherReflector.class, real).tryKill(pid, signal)) {
                    kills++;
                    break;
                }
            }
        }
        ReflectionHelpers.setField(real, "matchCount", matches);
        ReflectionHelpers.setField(real, "killCount", kills);
        return true;
    }

    @ForType(ProcessWatcher.class)
    interface WatcherReflector {
        @Direct
        boolean tryKill(int pid, int signal);
    }
}
