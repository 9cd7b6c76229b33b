// Stand-in for XXPermissions (com.hjq, obfuscated b.k.a, not served): OnPermission, the result of a
// permission request.
package b.k.a;

import java.util.List;

public interface b_2 {
    /** Some permissions are granted: those granted, and whether that is all that were asked. */
    void b(List<String> granted, boolean all);

    /** Some permissions are denied: those denied, and whether one is denied for good. */
    void a(List<String> denied, boolean never);
}
