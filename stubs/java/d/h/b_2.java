// Stand-in for the obfuscated outside class d.h.b_2 (only its no-arg constructor is used).
package d.h;

public class b_2 {
}
