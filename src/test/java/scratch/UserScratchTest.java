package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import org.robolectric.RuntimeEnvironment;
import com.elvetra.libs.entry_account.User;
import com.elvetra.libs.entry_account.UserData;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.hosts.AccountHost;

@RunWith(RobolectricTestRunner.class)
public class UserScratchTest {
	List<Message> got = new ArrayList<>();
	Handler h = new Handler(Looper.getMainLooper(), m -> { Message c = new Message(); c.copyFrom(m); got.add(c); return true; });

	void await(int n) throws Exception {
		for (int i = 0; i < 200 && got.size() < n; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
		assertEquals(n, got.size());
	}

	@Test public void flow() throws Exception {
		AccountHost host = AccountHost.start();
		host.addUser(Map.of("email", "a@b.co", "password", "secret1", "fullname", "Ann"));
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("MY_REF", 0).edit().putInt("NUMBER_PROGRESS_LEVEL_6", 40).commit();
		UserData d = new UserData("a@b.co", "secret1");
		User u = new User(d);
		u.login(h, app); await(1);
		assertEquals(1, d.userStatus); assertEquals("Ann", d.fullname); System.out.println("token " + d.accessToken + " id " + d.userId);
		u.backupPostData(app, h); await(2); assertEquals(1, got.get(1).arg1);
		u.postCoin(100, h, app); await(3); assertEquals(1, got.get(2).obj); assertEquals(100, d.coin);
		File f = new File(app.getCacheDir(), "x.jpg"); Files.write(f.toPath(), new byte[]{1,2,3});
		u.postAvatar(f.getPath(), h); await(4); System.out.println("avatar " + got.get(3).obj);
		u.getBackupController(app).clearAll();
		assertEquals(0, app.getSharedPreferences("MY_REF", 0).getInt("NUMBER_PROGRESS_LEVEL_6", 0));
		u.backupGetData(app, h); await(5); assertEquals(1, got.get(4).arg1);
		assertEquals(40, app.getSharedPreferences("MY_REF", 0).getInt("NUMBER_PROGRESS_LEVEL_6", 0));
		u.logout(h); await(6);
		u.postCoin(1, h, app); await(7); assertEquals(0, got.get(6).obj);
		UserData bad = new UserData("a@b.co", "wrong12"); new User(bad).login(h, app); await(8); assertEquals(2, bad.userStatus);
	}
}
