/*
 * Orders service items ascending by the value of their type, which groups chips with the same
 * status.
 */
package app.filter.chips

class ChipLabelComparator: Comparator<ServicesSection.ServiceItem> {
    override fun compare(
        o: ServicesSection.ServiceItem,
        o1: ServicesSection.ServiceItem
    ): Int {
        return compareValues(o.getType().value, o1.getType().value)
    }
}
