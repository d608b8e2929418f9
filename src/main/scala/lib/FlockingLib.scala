package lib

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

/** Reynolds flocking. */
trait FlockingLib extends Movement2DSupport { self: AggregateProgram with StandardSensors =>

  /** Mates: neighbours where every flock sensor and no obstacle sensor holds. Each rule is limited, weighted, added to vec. */
  def flock(vec: (Double, Double), flockSensors: Seq[Boolean], obstacleSensors: Seq[Boolean], separationDistance: Double,
            alignmentWeight: Int, cohesionWeight: Int, separationWeight: Int, obstacleWeight: Int): (Double, Double) = {
    val obstacle = obstacleSensors.contains(true)
    val mate = flockSensors.forall(identity) && !obstacle
    // mates, their velocities, their offsets, separation push, obstacle push
    val s = foldhood(Seq.fill(9)(0.0))((a, b) => a.zip(b).map(t => t._1 + t._2)) {
      val (m, o, v, other, p) = (nbr(mate), nbr(obstacle), nbr(vec), nbr(mid()) != mid(), nbrVector())
      val r = math.max(math.hypot(p.x, p.y), 1e-9)
      val w = if (m && other) 1.0 else 0.0
      val sep = if (other && r < separationDistance) -1 / r else 0.0
      val ob = if (o && other) -1 / r else 0.0
      Seq(w, w * v._1, w * v._2, w * p.x, w * p.y, sep * p.x, sep * p.y, ob * p.x, ob * p.y)
    }
    val n = math.max(s.head, 1.0)
    val rules = Seq((s(1) / n, s(2) / n, alignmentWeight), (s(3) / n, s(4) / n, cohesionWeight),
      (s(5), s(6), separationWeight), (s(7), s(8), obstacleWeight)).map(r => (limit(r._1, r._2), r._3))
    limit(vec._1 + rules.map(r => r._1._1 * r._2).sum, vec._2 + rules.map(r => r._1._2 * r._2).sum)
  }
}
