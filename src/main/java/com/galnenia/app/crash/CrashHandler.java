/*
 * Records each uncaught exception in a text log on external storage and leaves an empty lock file
 * in app-private storage to show the process died from one. init saves the previous default
 * handler and removes any old lock. It then installs a new instance. Each uncaught exception goes
 * through handleException, which writes the log, creates the lock, calls AppManager's exitApp and
 * kills the process. Context, log directory, mode and the previous handler are static, so all
 * instances share them. Call hasLockFile before init to see a lock from an earlier run, because
 * init deletes it.
 */
package com.galnenia.app.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.galnenia.app.app.AppManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CrashHandler implements
		Thread.UncaughtExceptionHandler {

	private String logPrefix = "crash";
	private static Context context;
	private static String logDir;
	private static String packageName = "";
	// Lock file that marks a crash of the app
	private static String lockFileName = "lock";
	private static Thread.UncaughtExceptionHandler defaultHandler;
	// 0: also pass the exception on to the previous default handler, 1: don't
	private static int mode;

	public CrashHandler() {
		this(1);
	}

	/**
	 * Any argument other than 0 or 1 falls back to 1. Because mode is static, building another
	 * instance also changes the mode of the installed handler.
	 */
	public CrashHandler(int _mode) {
		if (_mode == 0 || _mode == 1) {
			CrashHandler.mode = _mode;
		} else {
			CrashHandler.mode = 1;
		}
	}

	private static void deleteLockFile() {
		File lockFile = context.getFileStreamPath(lockFileName);
		lockFile.delete();
	}

	public static void init(Context _context) {
		// If external storage is not mounted, packageName stays empty. The path then becomes root
		// + "//crashlog", which File collapses to root/crashlog.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			initPackageName(_context);
		}
		// context must be assigned before deleteLockFile, which resolves the lock path through it.
		context = _context;
		deleteLockFile();
		// The handler is captured only on the first call. A second init therefore does not record
		// a CrashHandler as the previous handler, which in mode 0 would pass each exception to a
		// CrashHandler again.
		if (defaultHandler == null) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	private void handleException(Throwable ex) {
		ex.printStackTrace();
		// The log and the lock are written before the process is killed, so both are on disk at
		// the next start.
		saveCrashLog(ex);
		createLockFile();
		AppManager.getInstance().exitApp();
		android.os.Process.killProcess(android.os.Process.myPid());
		if (mode == 0) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	private void createLogDir() {
		logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + packageName + "/crashlog";
		File myLogDir = new File(logDir);
		if (!myLogDir.exists()) {
			myLogDir.mkdirs();
		}
	}

	/**
	 * Writes the stack trace to a temporary file, then reads it back line by line after a header
	 * of Build fields. The result is URL-decoded and stored as crash--yyyy-MM-dd-HH-mm-ss.txt. Two
	 * crashes in the same second get the same name, and the later one overwrites the earlier.
	 */
	private void saveCrashLog(Throwable ex) {
		final String kEnter = "\r\n";
		String crashLogName = this.logPrefix
				+ "--"
				+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale
						.getDefault()).format(Calendar.getInstance().getTime())
				+ ".txt";
		createLogDir();
		if (logDir == null) {
			return;
		}
		FileOutputStream fos = null;
		// A temp file left by an earlier run is removed here, and the finally block deletes it
		// again on every path.
		File myTempFile = new File(logDir + File.separator + "temp");
		if (myTempFile.exists())
			myTempFile.delete();
		try {
			File myCrashLogFile = new File(logDir + File.separator
					+ crashLogName);
			fos = new FileOutputStream(myTempFile);
			PrintWriter pw = new PrintWriter(fos);
			ex.printStackTrace(pw);
			pw.close();
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileInputStream fis;
			try {
				fis = new FileInputStream(myTempFile);
				InputStreamReader in = new InputStreamReader(fis);
				BufferedReader br = new BufferedReader(in);
				FileOutputStream crashLogFos = new FileOutputStream(
						myCrashLogFile);
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
						crashLogFos));
				// Each field after the first starts with ", " and ends in CRLF, so the lines read
				// "Product: X", then ", CPU_ABI: Y", and so on.
				String str = "Product: " + Build.PRODUCT + kEnter + "";
				str += ", CPU_ABI: " + Build.CPU_ABI + kEnter + "";
				str += ", TAGS: " + Build.TAGS + kEnter;
				str += ", VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE
						+ kEnter;
				str += ", MODEL: " + Build.MODEL + kEnter;
				str += ", SDK: " + Build.VERSION.SDK + kEnter;
				str += ", VERSION.RELEASE: " + Build.VERSION.RELEASE + kEnter;
				str += ", DEVICE: " + Build.DEVICE + kEnter;
				str += ", DISPLAY: " + Build.DISPLAY + kEnter;
				str += ", BRAND: " + Build.BRAND + kEnter;
				str += ", BOARD: " + Build.BOARD + kEnter;
				str += ", FINGERPRINT: " + Build.FINGERPRINT + kEnter;
				str += ", ID: " + Build.ID + kEnter;
				str += ", MANUFACTURER: " + Build.MANUFACTURER + kEnter;
				str += ", USER: " + Build.USER + kEnter;
				StringBuffer sb = new StringBuffer();
				sb.append(str);
				// readLine strips line endings, so CRLF is appended again to each trace line.
				while ((str = br.readLine()) != null) {
					sb.append(str + kEnter);
				}
				// Decoding turns every '+' into a space and %xx sequences into characters, using
				// the platform default charset. A malformed % sequence throws
				// IllegalArgumentException, which the outer catch (Exception) absorbs.
				bw.write(URLDecoder.decode(sb.toString()));
				bw.close();
				br.close();
				fis.close();
				crashLogFos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				myTempFile.delete();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Takes its own Context, so it works before init has set the static one.
	 */
	public static boolean hasLockFile(Context context) {
		File lockFile = context.getFileStreamPath(lockFileName);
		return lockFile.exists();
	}

	private static void createLockFile() {
		try {
			// Opening and closing at once creates an empty file in the app's private files
			// directory, or truncates an existing one. Only its existence matters, and a failure
			// here is just printed and leaves no lock.
			context.openFileOutput(lockFileName, Context.MODE_PRIVATE).close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void initPackageName(Context context) {
		packageName = context.getPackageName();
	}

	/**
	 * The previous default handler is called only in mode 0, and only if init found one.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		handleException(ex);
		if (mode == 0) {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}
}
