package invitation;

/**
 * Hears a tap on the item at a position of a list.
 */
public interface ItemClickListener<T> {
   void onItemClick(int position, T item);
}
