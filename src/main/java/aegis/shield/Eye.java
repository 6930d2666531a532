package aegis.shield;

/** A viewer's eye: its position and the unit direction it looks in. */
public record Eye(double x, double y, double z, double dx, double dy, double dz) {
}
