/*
 * Binds each TopicItem's title to an item_topic row whose root view is itself the TextView. A row
 * tap writes the adapter's category under "title_Name" and the one-based row number under
 * "position" to AppPrefs.preferences, then starts Activity_Quiz from the adapter's context. The
 * list and category are fixed when the adapter is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.Geography.Activity.Activity_Quiz;
import com.melbeno.Geography.R;

import java.util.List;

/**
 * The topic list's entries. Tapping one stores its category and set number, which Activity_Quiz
 * reads, and opens the quiz.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    public Context context;
    public List<TopicItem> topics;
    public String category;

    public TopicAdapter(Context context, List<TopicItem> topics, String category) {
        this.context = context;
        this.topics = topics;
        this.category = category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the RecyclerView adds the row itself and
        // the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(topics.get(position).title);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException if item_topic's root is not a TextView.
            title = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Sets are numbered from 1: the first entry is set 1.
            AppPrefs.preferences.edit()
                    .putString("title_Name", category)
                    .putInt("position", getAdapterPosition() + 1)
                    .apply();
            // apply() writes to disk in the background but updates the in-memory values at once,
            // so Activity_Quiz reads the new set even before the write ends.
            context.startActivity(new Intent(context, Activity_Quiz.class));
        }
    }
}
