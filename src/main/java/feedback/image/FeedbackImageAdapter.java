/*
 * Backs an adapter view of chosen feedback images, decoding each local file path into a bitmap and
 * adding an add-image cell until three images are present. The images list is shared with the
 * caller and edited in place when a delete icon is tapped. notifyDataSetChanged then makes the
 * view call getCount and getView again. Cells are recycled through an ImageViewHolder kept in each
 * view's tag.
 */
package feedback.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valdato.moduleuser.R;

import app.common.ImageLoader;

import java.util.List;

/**
 * 反馈图片列表适配器，末尾附带一个添加图片的按钮
 */

public class FeedbackImageAdapter extends BaseAdapter {
    public List<String> images;
    public LayoutInflater inflater;

    public FeedbackImageAdapter(Context context, List<String> list) {
        this.images = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        //图片数量加一个添加按钮，满三张时不再显示添加按钮
        int count = 1;
        if (images != null) {
            count += images.size();
        }
        // With 2 images count is 3, so positions 0 and 1 show images and position 2 is the add
        // cell; with 3 images count reaches 4 and only the 3 images are returned, so the add cell
        // disappears.
        if (count >= 4) {
            return images.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder imageViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_addimage_item, parent, false);
            imageViewHolder = new ImageViewHolder(convertView);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }
        // Any position past the last image can only be the add cell, so the delete icon is hidden
        // there and the placeholder drawn; both branches set visibility because a recycled view
        // keeps the state of its last use.
        if (position < images.size()) {
            String path = images.get(position);
            //选择图片
            imageViewHolder.deleteImageView.setVisibility(View.VISIBLE);
            //删除按钮点击监听
            imageViewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the caller's list itself, using the position captured when this
                    // cell was bound.
                    images.remove(position);
                    notifyDataSetChanged();
                }
            });
            Bitmap bm = BitmapFactory.decodeFile(path);
            imageViewHolder.addImageView.setImageBitmap(bm);
        } else {
            //添加图片按钮
            imageViewHolder.deleteImageView.setVisibility(View.GONE);
            ImageLoader.INSTANCE
                    .loadCircleImageSource(imageViewHolder.addImageView,
                            R.mipmap.icon_default, 4);
        }
        return convertView;
    }

    public static class ImageViewHolder {
        public ImageView addImageView;
        public ImageView deleteImageView;

        public ImageViewHolder(View view) {
            this.addImageView = view.findViewById(R.id.image_add);
            this.deleteImageView = view.findViewById(R.id.image_delete);
        }
    }
}
