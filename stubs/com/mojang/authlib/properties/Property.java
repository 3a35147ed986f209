// Stand-in of Mojang's authlib: a named profile property.
package com.mojang.authlib.properties;

public record Property(String name, String value) {
}
