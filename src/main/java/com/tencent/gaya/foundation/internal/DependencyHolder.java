/*
 * Records which graph nodes a component's node depends on, and raises each dependency's priority
 * above the owner's. The constructor looks up the owner node, and addDependencies checks the given
 * classes before merging them into a list it creates lazily.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.exception.IllegalDependentException;

import java.util.ArrayList;
import java.util.List;

/**
 * 相依列表, 可根据 Class 直接生成
 */
public final class DependencyHolder {

    public final ComponentGraph.ComponentNode node; // 相依节点 (被相依者)
    public ArrayList<ComponentGraph.ComponentNode> dependencies; // 被相依者依赖的图谱树节点 (子相依者)

    public DependencyHolder(Class type) {
        this.node = ComponentGraph.getNode(type);
    }

    /**
     * 添加相依对象
     */
    public void addDependencies(List<Class> dependencies) {
        // A null list does nothing and leaves dependencies null.
        if (dependencies == null) {
            return;
        }
        ComponentGraph.ComponentNode ownerNode = this.node;
        Class owner = ownerNode.type;
        // 检查是否依赖自身
        for (Class each : dependencies) {
            if (owner == each) {
                throw new IllegalDependentException(
                        "依赖组件["
                                + each
                                + "]相互引用! ");
            }
        }
        if (this.dependencies == null) {
            this.dependencies = new ArrayList<>();
        }
        for (Class each : dependencies) {
            ComponentGraph.ComponentNode node = ComponentGraph.getNode(each);
            // Duplicates are skipped, so repeating a class neither adds it twice nor raises its
            // priority again.
            if (!this.dependencies.contains(node)) {
                this.dependencies.add(node);
                // Example: with owner priority 2, a dependency at 1 becomes 3, while one already
                // at 5 stays 5. Only direct dependencies are raised here. With
                // PriorityComparator's high-to-low order, each dependency sorts before its owner.
                if (node.priority <= ownerNode.priority) {
                    // 根据依赖顺序推导节点初始化的顺序
                    node.priority = ownerNode.priority + 1;
                }
            }
        }
    }

}
