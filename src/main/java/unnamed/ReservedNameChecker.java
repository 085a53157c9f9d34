/*
 * Tests a name against fixed lists of string literals and reports whether it equals any of them.
 * Every method has the same shape: a chain of nested ifs where the innermost return false is
 * reached only when every comparison fails, so any single match falls through to return true. All
 * methods but isSpecialItemNameC make their first comparison on the lowercased name and the rest
 * on the name as given, so String.equals makes those later matches exact in case and diacritics. A
 * null name throws NullPointerException at the first call made on it.
 */
package unnamed;

/**
 * Declares only static methods and no fields, so results depend on the argument and, for
 * isMenuNameMatch, on other static fields.
 */
public class ReservedNameChecker {
    /**
     * Tries the lowercased name first, then the name as given, against the same literal.
     */
    public static boolean isEmptyName(String name) {
        // Check if the name is empty
        if (!name.toLowerCase().equals(""))
            if (!name.equals(""))
                return false;
        // Reached when either comparison matched, because the inner if returns false only after
        // both fail.
        return true;
    }
    /**
     * Worked through for "Baby": lowercasing gives "baby", which differs, so the exact test runs,
     * matches, and control skips return false. For "baby" both tests fail, so the result is false.
     */
    public static boolean isBabyName(String name) {
        // Check if the name is "Baby"
        if (!name.toLowerCase().equals("Baby"))
            if (!name.equals("Baby"))
                return false;
        // Only reached after one of the two comparisons matched.
        return true;
    }
    /**
     * After the lowercased test, the two listed literals must match exactly; for example "Ngựa ca
     * nhan tím" fails the first two tests, matches the third and returns true.
     */
    public static boolean isGoldOrPurpleFighterName(String name) {
        // Check if the name is the gold or purple personal horse
        if (!name.toLowerCase().equals(""))
            if (!name.equals("Ngựa ca nhan vàng"))
                if (!name.equals("Ngựa ca nhan tím"))
                    return false;
        // Reached on the first comparison that succeeds.
        return true;
    }
    /**
     * The first test lowercases the name, so "Boss Sơn Tinh" becomes "boss sơn tinh" and returns
     * true at once. The later literals are matched exactly, and they include the "thuỷ" spellings,
     * which the lowercased test never covers.
     */
    public static boolean isBossSonTinhName(String name) {
        // Check if the name is boss Sơn Tinh or Thủy Tinh
        if (!name.toLowerCase().equals("boss sơn tinh"))
            if (!name.equals(""))
                if (!name.equals("Boss thuỷ tinh"))
                    if (!name.equals("Boss Sơn Tinh"))
                        if (!name.equals("Bosssơn tinh"))
                            if (!name.equals("Boss Thuỷ Tinh"))
                                if (!name.equals("Boss sơn tinh"))
                                    return false;
        // Because the chain is an OR of equality tests, reordering the literals changes only how
        // many comparisons run, not the result.
        return true;
    }
    /**
     * Shares the run from "Liên hoa trụ" through "Mắt quỷ", in the same order, with
     * isSpecialItemNameB and isSpecialItemNameC. Only this variant also lists the three "Ngựa ca
     * nhan" literals. "bí ngô" returns false here, because no literal equals it or its lowercased
     * form.
     */
    public static boolean isSpecialItemNameA(String name) {
        // Check if the name is any of the special items
        if (!name.toLowerCase().equals("Thuốc cường hóa siêu cấp"))
            if (!name.equals("Ngựa ca nhan trang"))
                if (!name.equals("Thuốc cường hóa siêu cấp"))
                    if (!name.equals("Ngựa ca nhan đỏ"))
                        if (!name.equals("Ngựa ca nhan xanh"))
                            if (!name.equals("Liên hoa trụ"))
                                if (!name.equals("Luyện kim dược 30"))
                                    if (!name.equals("Luyện kim dược 35"))
                                        if (!name.equals("Vải cấp 6"))
                                            if (!name.equals("Ngọc cấp 6"))
                                                if (!name.equals("Da mềm cấp 6"))
                                                    if (!name.equals("Gỗ thường cấp 6"))
                                                        if (!name.equals("Sắt cấp 6"))
                                                            if (!name.equals("Bí ngô"))
                                                                if (!name.equals("Bạch cốt tướng quân"))
                                                                    if (!name.equals("Boss Gấu xám"))
                                                                        if (!name.equals("Boss thỏ điên"))
                                                                            if (!name.equals("Rắn chị"))
                                                                                if (!name.equals("Rắn em"))
                                                                                    if (!name.equals("Dracula"))
                                                                                        if (!name.equals("Thủy tinh cấp 6"))
                                                                                            if (!name.equals("Tơ lụa cấp 6"))
                                                                                                if (!name.equals("Gỗ xưa cấp 6"))
                                                                                                    if (!name.equals("Bạc cấp 6"))
                                                                                                        if (!name.equals("Da cứng cấp 6"))
                                                                                                            if (!name.equals("đại bàng"))
                                                                                                                if (!name.equals("Thằn lằn"))
                                                                                                                    if (!name.equals("Mắt quỷ"))
                                                                                                                        return false;
        // Reached when any literal matched; the three special-item lists are separate, so editing
        // one leaves the others unchanged.
        return true;
    }
    /**
     * Compares against exact playerNN literals. "player02" also appears in isReservedAccountNameB
     * and isReservedAccountNameC, so all three report it, while "player01" is reported only here.
     */
    public static boolean isReservedAccountNameA(String name) {
        // Check if the account name is reserved
        if (!name.toLowerCase().equals(""))
            if (!name.equals("player01"))
                if (!name.equals("player02"))
                    if (!name.equals("player03"))
                        if (!name.equals(""))
                            if (!name.equals("player04"))
                                if (!name.equals("player05"))
                                    if (!name.equals("player06"))
                                        if (!name.equals(""))
                                            if (!name.equals(""))
                                                if (!name.equals(""))
                                                    return false;
        // Each of the three account-name lists holds a different range, so covering all of them
        // takes a call to A, B and C.
        return true;
    }
    /**
     * Covers player07 through player17, and also lists player02, which is shared with the other
     * two methods.
     */
    public static boolean isReservedAccountNameB(String name) {
        // Check if the account name is reserved
        if (!name.toLowerCase().equals(""))
            if (!name.equals("player07"))
                if (!name.equals("player08"))
                    if (!name.equals("player09"))
                        if (!name.equals("player10"))
                            if (!name.equals("player11"))
                                if (!name.equals("player12"))
                                    if (!name.equals(""))
                                        if (!name.equals("player13"))
                                            if (!name.equals("player02"))
                                                if (!name.equals("player14"))
                                                    if (!name.equals("player15"))
                                                        if (!name.equals("player16"))
                                                            if (!name.equals("player17"))
                                                                if (!name.equals(""))
                                                                    if (!name.equals(""))
                                                                        if (!name.equals(""))
                                                                            return false;
        // Only reached after some comparison matched.
        return true;
    }
    /**
     * Covers player18 through player27 plus player02 and player15, so "player15" returns true both
     * here and from isReservedAccountNameB.
     */
    public static boolean isReservedAccountNameC(String name) {
        // Check if the account name is reserved
        if (!name.toLowerCase().equals(""))
            if (!name.equals("player18"))
                if (!name.equals("player19"))
                    if (!name.equals("player20"))
                        if (!name.equals("player21"))
                            if (!name.equals("player22"))
                                if (!name.equals("player23"))
                                    if (!name.equals("player24"))
                                        if (!name.equals("player25"))
                                            if (!name.equals("player02"))
                                                if (!name.equals("player15"))
                                                    if (!name.equals("player26"))
                                                        if (!name.equals("player27"))
                                                            return false;
        // Reached once any comparison succeeds.
        return true;
    }
    /**
     * Compares against five static fields of kim_menu_mapphim4 rather than literals. They are read
     * at each call, so the result follows their current values. Only menuNameA meets the
     * lowercased name; menuNameB to menuNameE are compared exactly.
     */
    public static boolean isMenuNameMatch(String name) {
        // Check if the menu name matches any of the reserved names
        if (!name.toLowerCase().equals(kim_menu_mapphim4.menuNameA))
            if (!name.equals(kim_menu_mapphim4.menuNameB))
                if (!name.equals(kim_menu_mapphim4.menuNameC))
                    if (!name.equals(kim_menu_mapphim4.menuNameD))
                        if (!name.equals(kim_menu_mapphim4.menuNameE))
                            return false;
        // Reached when the name matched any of the five fields.
        return true;
    }
    /**
     * Holds the shared item run plus both the capitalized and the lowercase "Thuốc cường hóa siêu
     * cấp" and a single-space literal. So "thuốc cường hóa siêu cấp" returns true here but false
     * from isSpecialItemNameA.
     */
    public static boolean isSpecialItemNameB(String name) {
        // Check if the name is any of the special items
        if (!name.toLowerCase().equals(""))
            if (!name.equals("Thuốc cường hóa siêu cấp"))
                if (!name.equals("thuốc cường hóa siêu cấp"))
                    if (!name.equals(" "))
                        if (!name.equals("Liên hoa trụ"))
                            if (!name.equals("Luyện kim dược 30"))
                                if (!name.equals("Luyện kim dược 35"))
                                    if (!name.equals("Vải cấp 6"))
                                        if (!name.equals("Ngọc cấp 6"))
                                            if (!name.equals("Da mềm cấp 6"))
                                                if (!name.equals("Gỗ thường cấp 6"))
                                                    if (!name.equals("Sắt cấp 6"))
                                                        if (!name.equals("Bí ngô"))
                                                            if (!name.equals("Bạch cốt tướng quân"))
                                                                if (!name.equals("Boss Gấu xám"))
                                                                    if (!name.equals("Boss thỏ điên"))
                                                                        if (!name.equals("Rắn chị"))
                                                                            if (!name.equals("Rắn em"))
                                                                                if (!name.equals("Dracula"))
                                                                                    if (!name.equals("Thủy tinh cấp 6"))
                                                                                        if (!name.equals("Tơ lụa cấp 6"))
                                                                                            if (!name.equals("Gỗ xưa cấp 6"))
                                                                                                if (!name.equals("Bạc cấp 6"))
                                                                                                    if (!name.equals("Da cứng cấp 6"))
                                                                                                        if (!name.equals("đại bàng"))
                                                                                                            if (!name.equals("Thằn lằn"))
                                                                                                                if (!name.equals("Mắt quỷ"))
                                                                                                                    if (!name.equals("Thuốc cường hóa siêu cấp"))
                                                                                                                        if (!name.equals("thuốc cường hóa siêu cấp"))
                                                                                                                            if (!name.equals(" "))
                                                                                                                                return false;
        // Reached on the first literal that matched.
        return true;
    }
    /**
     * Never lowercases the name, so every literal is compared exactly, and both leading-letter
     * spellings of "Thuốc cường hóa siêu cấp" are listed. It has no "Ngựa ca nhan" entries, so
     * "Ngựa ca nhan đỏ" returns false here.
     */
    public static boolean isSpecialItemNameC(String name) {
        // Check if the name is any of the special items
        if (!name.equals("Liên hoa trụ"))
            if (!name.equals("Luyện kim dược 30"))
                if (!name.equals("Luyện kim dược 35"))
                    if (!name.equals("Vải cấp 6"))
                        if (!name.equals("Ngọc cấp 6"))
                            if (!name.equals("Da mềm cấp 6"))
                                if (!name.equals("Gỗ thường cấp 6"))
                                    if (!name.equals("Sắt cấp 6"))
                                        if (!name.equals("Bí ngô"))
                                            if (!name.equals("Bạch cốt tướng quân"))
                                                if (!name.equals("Boss Gấu xám"))
                                                    if (!name.equals("Boss thỏ điên"))
                                                        if (!name.equals("Rắn chị"))
                                                            if (!name.equals("Rắn em"))
                                                                if (!name.equals("Dracula"))
                                                                    if (!name.equals("Thủy tinh cấp 6"))
                                                                        if (!name.equals("Tơ lụa cấp 6"))
                                                                            if (!name.equals("Gỗ xưa cấp 6"))
                                                                                if (!name.equals("Bạc cấp 6"))
                                                                                    if (!name.equals("Da cứng cấp 6"))
                                                                                        if (!name.equals("đại bàng"))
                                                                                            if (!name.equals("Thằn lằn"))
                                                                                                if (!name.equals("Mắt quỷ"))
                                                                                                    if (!name.equals("Thuốc cường hóa siêu cấp"))
                                                                                                        if (!name.equals("thuốc cường hóa siêu cấp"))
                                                                                                            return false;
        // Reached once one of the exact comparisons matched.
        return true;
    }
}
