package nl.elvanex.lib.gui;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Entry point for building menus. create returns a Menu that carries this instance's player, title
 * and size. The two static maps are shared by every instance.
 */
public class MenuTestAPI{
	
	public static Map<UUID, MenuTestAPI> invById = new HashMap<>();
	/**
	 * Maps a player's UUID to the id from getId(); openMenu writes an entry each time a menu is
	 * opened.
	 */
	public static Map<UUID, UUID> openInv = new HashMap<>();
	
	 //----------------\\
	 //-		API		-\\
	 //--------------------\\
	private static UUID uuid;
	private Inventory inv;
	private String title;
	private int size;
	private Player player;
	
	/**
	 * Creates new inventory with the given title and size.
	 * @param title - The title of the inventory
	 * @param size - the size of the inventory
	 * @return the new menu; throws a NPE if the title is null
	 */
	public Menu create(String title, int size) {
		// A null title throws here, before any field of this instance is changed.
		Objects.requireNonNull(title, "title");
		Objects.requireNonNull(this.size, "size");
		this.title = title;
		this.size = size;
		Menu menu = new Menu(player, this.title, this.size);
		menu.createInv();
		return menu;
	}
	 //--------------------\\
	 //-	   API End		-\\
	 //----------------------\\
	
	public static final class Menu{
		private Inventory inv;
		private String title;
		private int size;
		private Player player;


		Menu(Player player, String title, int size){
			this.player = player;
			this.title = title;
			this.size = size;
		}
		
		 //--------------------\\
		 //-	Inventory Stuff	-\\
		 //--------------------\\
		void createInv() {
			// The inventory has no holder. Bukkit requires size to be a multiple of 9 and throws
			// otherwise, for example with 36 but not with 30.
			inv = Bukkit.createInventory(null, size, title);
		}
		
	    /**
	     * @param slot the slot the item should go</br>
	     * @param material the material of the item</br>
	     * @param amount the size of the stack</br>
	     * @param name the displayname of the item</br>
	     * @param lore the lore of the item
	     * @return returns this menu
	     */
	    public Menu addItem(@Nonnull int slot, Material material, int amount, String name, String lore){
	        ItemStack item = new ItemStack(material, amount);
	        ItemMeta itemMeta = item.getItemMeta();
	        itemMeta.setDisplayName(name);
	        // Each "\n"-separated part becomes one lore line: "a\nb" gives two lines, while ""
	        // gives one empty line. A null lore throws NullPointerException. The copy into an
	        // ArrayList gives the meta a mutable list.
	        itemMeta.setLore(new ArrayList<>(Arrays.asList(lore.split("\n"))));
	        item.setItemMeta(itemMeta);
	        // inv is only set by createInv, and create always calls it before the Menu is
	        // returned.
	        inv.setItem(slot, item);
	        return this;
	    }
	    
	    /**
	     * @param slot the slot the items should go
	     * @param player the player whose skull is shown
	     * @param amount the size of the stack
	     * @param name the displayname of the item
	     * @param lore the lore of the item
	     * @return returns this menu
	     */
	    public Menu addSkull(@Nonnull int slot, Player player, int amount, String name, String lore){
	    	ItemStack item = new ItemStack(Material.PLAYER_HEAD, amount);
	    	SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
	    	itemMeta.setOwner(player.getName());
	        itemMeta.setDisplayName(name);
	        itemMeta.setLore(new ArrayList<>(Arrays.asList(lore.split("\n"))));
	        item.setItemMeta(itemMeta);
	        inv.setItem(slot, item);
	        return this;
	    }

	    /**
	     * @param slot the slot the items should go
	     * @param uuid the UUID of the player whose skull is shown
	     * @param amount the size of the stack
	     * @param name the displayname of the item
	     * @param lore the lore of the item
	     * @return returns this menu
	     */
	    public Menu addUUIDSkull(@Nonnull int slot, String uuid, int amount, String name, String lore){
	    	ItemStack item = new ItemStack(Material.PLAYER_HEAD, amount);
	    	SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
	    	// A malformed UUID string makes UUID.fromString throw IllegalArgumentException, and no
	    	// item is placed.
	    	itemMeta.setOwningPlayer(Bukkit.getOfflinePlayer(UUID.fromString(uuid)));
	        itemMeta.setDisplayName(name);
	        itemMeta.setLore(new ArrayList<>(Arrays.asList(lore.split("\n"))));
	        item.setItemMeta(itemMeta);
	        inv.setItem(slot, item);
	        return this;
	    }

	    /**
	     * minecraftUrl is the texture id that is appended to the texture server prefix. An empty
	     * value returns the menu unchanged, with no item placed.
	     */
	    public Menu addCustomSkull(@Nonnull int slot, String minecraftUrl, int amount, String name, String lore) {
	    	byte[] encodedData = null;
	        ItemStack item = new ItemStack(Material.PLAYER_HEAD, amount);
	        if (minecraftUrl.isEmpty())
	            return this;

	        ItemMeta sm = item.getItemMeta();
	        // A random UUID gives every custom head its own profile. The name is null.
	        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
	        if(Bukkit.getServer().getClass().getPackage().getName().contains("1.13")) {
	        	encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", "http://textures.minecraft.net/texture/" + minecraftUrl).getBytes());
	        }
	        // The property value is the Base64 of {textures:{SKIN:{url:"<prefix><id>"}}}.
	        encodedData = java.util.Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", "http://textures.minecraft.net/texture/" + minecraftUrl).getBytes());

	        // the skull texture is set by writing the profile into the meta via reflection
	        profile.getProperties().put("textures", new Property("textures",new String(encodedData)));
	        Field profileField = null;
	        try {
				// If the lookup fails, the trace is printed and profileField stays null, so the
				// next line throws NullPointerException.
				profileField = sm.getClass().getDeclaredField("profile");
			} catch (NoSuchFieldException | SecurityException e) {
				e.printStackTrace();
			}
	        profileField.setAccessible(true);
	        try {
				profileField.set(sm, profile);
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
	        // Name and lore go on the same meta object that received the profile, so the texture
	        // survives setItemMeta.
	        sm.setDisplayName(name);
	        sm.setLore(new ArrayList<>(Arrays.asList(lore.split("\n"))));
	        item.setItemMeta(sm);

	        inv.setItem(slot, item);
	        return this;
	    }
	    
	    public void openMenu(Player player) {
	    	player.openInventory(inv);
	    	// Every opener is recorded under the single static uuid.
	    	openInv.put(player.getUniqueId(), getId());
	    }
		
	    public Inventory getInv() {
	        return inv;
	    }

	    public int getSize() {
	        return size;
	    }
	}


	/**
	 * Returns the static uuid, so the value is the same for every menu.
	 */
	private static UUID getId() {
		return uuid;
	}


}
