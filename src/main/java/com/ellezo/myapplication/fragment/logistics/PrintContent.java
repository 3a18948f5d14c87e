/*
 * Turns an order into TSC label printer commands. getXmlBitmap fills the receipt layout's views
 * from the order, with GoodsAdapter listing the goods. It then measures and lays the layout out at
 * the printer width and draws it onto a white bitmap. tsc packs the pixels one bit each and wraps
 * them in SIZE, BITMAP and PRINT commands. Nothing is attached to a window; the view tree exists
 * only to be drawn.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.data.OrderPrintDetails;
import com.ellezo.myapplication.databinding.ItemPrintBinding;
import com.ellezo.myapplication.databinding.PageBinding;

import java.util.List;
import java.util.Vector;

/**
 * 打印内容：把订单小票布局（R.layout.page）画成位图，再转成 TSC 标签指令
 */
public class PrintContent {
    /**
     * 72 mm at 8 dots per mm.
     */
    private static final int WIDTH = 576;

    /**
     * Fills the receipt like the order print screen and returns the TSC commands that print it.
     */
    public static Vector<Byte> getXmlBitmap(Context context, OrderPrintDetails details) {
        PageBinding page = PageBinding.inflate(LayoutInflater.from(context));
        page.id_2.setText("#     " + details.getMergeId());
        page.money.setText(String.format("%.2f", Double.valueOf(details.getMoney())));
        page.businessName.setText(details.getBusinessName());
        page.address.setText(details.getAddress());
        // Both phone numbers pass through hidePhone; a null number stays null and leaves the text
        // empty.
        page.businessPhone.setText(hidePhone(details.getBusinessPhone()));
        page.name.setText(details.getPrintDto().getName());
        page.userAddress.setText(details.getPrintDto().getAddress());
        page.houseNumber.setText(details.getPrintDto().getHouseNumber());
        page.iphone.setText(hidePhone(details.getPrintDto().getIphone()));
        page.notes.setText(details.getNotes());
        page.orderId.setText(details.getOrderId());
        page.distance.setText(details.getDistance() + "km");
        page.rv.setLayoutManager(new LinearLayoutManager(context));
        page.rv.setAdapter(new GoodsAdapter(details.getGoodList()));

        View root = page.getRoot();
        // The width is fixed at WIDTH and the height is unconstrained, so the root takes the
        // height its content needs, goods list included.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, WIDTH, root.getMeasuredHeight());
        // At least one pixel tall, because createBitmap rejects a height of 0.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent and all zero, which tsc would read as dark and
        // print; painting white first leaves only the drawn content dark.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return tsc(bitmap);
    }

    /**
     * Masks the middle four digits of an 11-digit number, as the print preview does.
     */
    private static String hidePhone(String phone) {
        // For example, 12345678901 becomes 123****8901; anything that is not exactly 11 digits
        // comes back unchanged.
        return phone == null ? null : phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }

    /**
     * One TSC label holding the bitmap. In BITMAP data a 0 bit prints a dot, so light pixels set
     * their bit.
     */
    private static Vector<Byte> tsc(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Row length rounded up to whole bytes: 576 pixels give 72 bytes, and 577 would give 73.
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[rowBytes * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // A pixel counts as light when its channel sum is above 384 of a possible 765, about
            // half brightness; white sums to 765 and black to 0.
            if (Color.red(p) + Color.green(p) + Color.blue(p) > 384) {
                int x = i % width;
                // Sets bit x%8 of byte x/8 in the pixel's row, most significant bit first; the
                // pixel at x 10 in row 2 sets 0x20 in byte 2*72+1 = 145.
                data[i / width * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
        Vector<Byte> command = new Vector<>();
        // Label size is the width and height divided by 8 dots per mm, truncated, so a 576 by 803
        // bitmap gives a 72 mm by 100 mm label. BITMAP takes the width in bytes and the height in
        // dots, and the raw data follows it.
        add(command, ("SIZE " + width / 8 + " mm," + height / 8 + " mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"
                + "BITMAP 0,0," + rowBytes + "," + height + ",0,").getBytes());
        add(command, data);
        // The bitmap data is binary, so the line break puts PRINT on its own line after it.
        add(command, "\r\nPRINT 1,1\r\n".getBytes());
        return command;
    }

    private static void add(Vector<Byte> command, byte[] bytes) {
        for (byte b : bytes) {
            // Each byte is boxed into the Vector one at a time.
            command.add(b);
        }
    }

    static class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
        private final List<OrderPrintDetails.GoodListDTO> goods;

        GoodsAdapter(List<OrderPrintDetails.GoodListDTO> goods) {
            this.goods = goods;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates from the parent's context, since the adapter keeps no context of its own.
            return new ViewHolder(ItemPrintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderPrintDetails.GoodListDTO good = goods.get(position);
            holder.binding.goodName.setText(good.getGoodName());
            holder.binding.goodNum.setText(good.getGoodNum() + "");
            holder.binding.money.setText(String.format("%.2f", Double.valueOf(good.getMoney())));
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemPrintBinding binding;

            ViewHolder(ItemPrintBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
