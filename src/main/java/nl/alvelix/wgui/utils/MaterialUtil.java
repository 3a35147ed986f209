/*
 * Picks the sign block materials for the running server version, once when the class loads.
 */
package nl.alvelix.wgui.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class MaterialUtil
{
    public static Material SIGN;
    public static Material WALL_SIGN;

    static
    {
        final String name = Bukkit.getServer().getClass().getPackage().getName();

        // The server class's package name carries the version, so on 1.13 the unprefixed names
        // apply and other versions get the OAK_ names.
        if(name.contains("v1_13")) {
            SIGN = Material.valueOf("SIGN");
            WALL_SIGN = Material.valueOf("WALL_SIGN");
        } else {
            SIGN = Material.valueOf("OAK_SIGN");
            WALL_SIGN = Material.valueOf("OAK_WALL_SIGN");
        }
    }
}
