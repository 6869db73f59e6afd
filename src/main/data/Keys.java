import com.elvetra.crypto.KeyProvider;

/** Prints "n key secret" for n = 1..16: the project's level keys and lesson secrets over a key prefix. */
public class Keys {
	public static void main(String[] args) {
		for (int n = 1; n <= 16; n++) {
			System.out.println(n + " " + KeyProvider.md5Salted(args[0], n) + " " + KeyProvider.md5SaltedSecondary(args[0], n));
		}
	}
}
