/*
 * Android application class that runs process-wide start-up and shutdown of the VPN, web filter,
 * endpoint, token session and antivirus subsystems. initialize runs its body once: under LOCK it
 * creates the four broadcast receivers, starts the subsystems, builds and names the VPN worker
 * thread and registers receivers, then starts that thread after the lock is released. quit sets
 * the quitting flag, unregisters the install and uninstall receivers, stops VPN monitoring and
 * hands MainActivity's controller to ExitTask, and onTerminate calls it. The class also supplies
 * the encryptor and preferences objects the base class asks for.
 */
package alterel.app;

import f0.android.AbstractApplication;

import alterel.antivirus.Antivirus;
import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;
import alterel.start.BroadcastInstallReceiver;
import alterel.start.BroadcastStartReceiver;
import alterel.start.BroadcastUninstallReceiver;
import alterel.vpn.VpnBroadcastReceiver;
import alterel.webfilter.WebFilter;

import unnamed.NamedKey;
import unnamed.TextCipher;
import unnamed.Preconditions;
import unnamed.WorkerThread;
import unnamed.DeviceUtils;
import unnamed.AppSettings2;
import unnamed.ExitTask;
import unnamed.TokenSession;
import unnamed.FragmentNavigator;
import unnamed.TunnelEditor;
import unnamed.ScreenNavigator;
import unnamed.StartFlow;
import unnamed.DescriptorSocketServer;
import unnamed.TunnelManager;
import unnamed.DnsResolver;

/** Android-level application handle */
public final class AlteRelApplication
    extends AbstractApplication
{
    /** Application-wide helper, created in onCreate */
    public static TunnelEditor appHelper;
    
    /** Vpn thread singleton */
    private static volatile WorkerThread vpnThread;
    
    /** We're quitting and all activities should finish */
    private static volatile boolean quitting;
    
    /** App is started for the first time? */
    public static volatile boolean firstTimeRun;
    
    /** Initialization runs only once */
    private static volatile boolean initialized;
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Broadcast receivers

    /** Singleton for installation control */
    public static BroadcastInstallReceiver installBroadcastReceiver;

    /** Singleton for start control */
    public static BroadcastStartReceiver startBroadcastReceiver;

    /** Singleton for uninstallation control */
    public static BroadcastUninstallReceiver uninstallBroadcastReceiver;
    
    /** Singleton for VPN control */
    public static VpnBroadcastReceiver vpnBroadcastReceiver;

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Initialization

    public static void initialize()
    {
        // Declared outside the lock so the thread can be started after the lock is released; it
        // stays null on every call after the first, so only the first caller starts a thread.
        WorkerThread vpn = null;
        synchronized (LOCK)
        {
            if (!initialized)
            {
                // The flag is set before any subsystem starts, so a later call, including a nested
                // one on this thread (synchronized is reentrant), skips the whole block even if a
                // step below throws.
                initialized = true;

                installBroadcastReceiver = new BroadcastInstallReceiver();
                uninstallBroadcastReceiver = new BroadcastUninstallReceiver();
                startBroadcastReceiver = new BroadcastStartReceiver();
                vpnBroadcastReceiver = new VpnBroadcastReceiver();

                WebFilter.start();
                Endpoint.start();
                TokenSession.start();
                Antivirus.start();
                
                // The worker goes through checkNotNull before it is named and stored, so vpnThread
                // is only ever assigned a non-null thread.
                vpn = DescriptorSocketServer.createWorker();
                vpn = Preconditions.checkNotNull(vpn);
                vpn.setName("VpnThread.1");
                vpnThread = vpn;

                // Monitoring and receiver registration come after the worker exists, though the
                // worker is not running until the start call below.
                VpnBroadcastReceiver.startMonitoring();
                BroadcastStartReceiver.registerReceiver();
                BroadcastInstallReceiver.registerReceiver();
                BroadcastUninstallReceiver.registerReceiver();
            }
        }
        // Starting outside the synchronized block means this caller no longer holds LOCK when the
        // new thread begins running.
        if (vpn != null) vpn.start();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Static methods

    /** Main Activity can be safely started */
    public static boolean isMainActivityRunnable()
    {
        // startActivityControllerExtra starts as a new StartFlow, so this stays false until some
        // other code sets that field to null.
        return (startActivityControllerExtra == null);
    }

    /** Application finishing work */
    public static boolean isQuitting()
    {
        synchronized (LOCK)
        {
            // quit holds LOCK for its whole body, so a caller here waits until teardown finishes
            // and then sees true.
            return quitting;
        }
    }

    /** Application must quit */
    public static void quit()
    {
        synchronized (LOCK)
        {
            quitting = true;
            
            BroadcastUninstallReceiver.unregisterReceiver();
            BroadcastInstallReceiver.unregisterReceiver();

            VpnBroadcastReceiver.stopMonitoring();

            // Called while LOCK is still held, after the receivers are unregistered and monitoring
            // is stopped.
            ExitTask.showWaitAndExit(MainActivity.CONTROLLER);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Abstract interface

    @Override
    public final TextCipher getEncryptor()
    {
        // Delegates to DeviceUtils.createDeviceKey on every call; this class keeps no reference to
        // the result.
        return DeviceUtils.createDeviceKey();
    }

    @Override
    public final NamedKey getPreferences()
    {
        // Returns a new AppSettings2 on every call, so callers never share one object through this
        // method.
        return new AppSettings2();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Application lifecycle

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Assigned on every application creation, independently of whether initialize ever runs.
        appHelper = new TunnelEditor();
        // Sets of singletons we don't want to be garbage collected
        saveGc = new Object[] { FragmentNavigator.class, 
            ScreenNavigator.class, 
            TunnelManager.class, 
            Endpoint.class, 
            WebFilter.class, 
            DnsResolver.class
        };
    }

    @Override
    public final void onTerminate()
    {
        // quit runs before the superclass teardown, so receivers are unregistered while the base
        // class is still intact.
        quit();
        super.onTerminate();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Extra

    public static StartFlow startActivityControllerExtra = new StartFlow();
}
